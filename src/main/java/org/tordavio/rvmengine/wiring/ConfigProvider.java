/*
 * Loads the bundled conf.json asset into a Config entity, after first checking its parsed tree
 * against conf.schema.json with a draft-7 JSON Schema validator. Each failure becomes a
 * RuntimeException with a localized message from string resources, and the catch branch, chosen by
 * exception type, decides which message is used. Reading, validation and mapping all run again on
 * every provide() call, because nothing is cached.
 */
package org.tordavio.rvmengine.wiring;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.networknt.schema.JsonSchema;
import com.networknt.schema.JsonSchemaFactory;
import com.networknt.schema.SpecVersion;
import com.networknt.schema.ValidationMessage;

import java.io.FileNotFoundException;
import java.security.InvalidParameterException;
import java.util.Set;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.domain.entity.Config;

public class ConfigProvider {

    private static final String CONFIG_FILE = "conf.json";
    private static final String SCHEMA_FILE = "conf.schema.json";

    private Context context;

    @Inject
    ConfigProvider(Context context) {
        this.context = context;
    }

    public Config provide() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Where an object is expected, an empty array or an empty string maps to null instead
            // of failing.
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
            // Any property that Config does not declare makes mapping fail; that lands in the
            // JsonMappingException branch below.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true);
            JsonNode node = mapper.readTree(context.getAssets().open(CONFIG_FILE));
            JsonSchemaFactory factory = JsonSchemaFactory.getInstance(SpecVersion.VersionFlag.V7);
            JsonSchema schema = factory.getSchema(context.getAssets().open(SCHEMA_FILE));
            Set<ValidationMessage> validationResult = schema.validate(node);
            // Only the first message from the set is reported, and the set's iteration order
            // decides which one that is.
            if (!validationResult.isEmpty())
                throw new InvalidParameterException(validationResult.iterator().next().getMessage());
            // Mapping runs only after the schema has accepted the tree, so schema errors are
            // reported before any type errors.
            return mapper.treeToValue(node, Config.class);
        }
        catch (FileNotFoundException e) {
            // AssetManager.open throws this when either asset is absent, and both files get the
            // same message.
            throw new RuntimeException(context.getString(R.string.error_config_file_not_found));
        }
        catch (InvalidFormatException | InvalidParameterException e) {
            // The exception's own message is inserted into the resource's format string so the
            // user sees the specific problem.
            throw new RuntimeException(context.getString(R.string.error_config_file_contains_errors, e.getMessage()));
        }
        catch (JsonMappingException e) {
            // Catch order matters: InvalidFormatException is a subclass of JsonMappingException,
            // so it must come first. Other mapping failures, such as unknown properties, end up
            // here.
            throw new RuntimeException(context.getString(R.string.error_config_file_invalid_json));
        }
        catch (Exception e) {
            // Everything else, including malformed JSON syntax (a JsonParseException is not a
            // JsonMappingException), gets the generic message and keeps the cause.
            throw new RuntimeException(context.getString(R.string.error_config_file_generic), e);
        }
    }

}
