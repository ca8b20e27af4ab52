/*
 * Jackson serializer and deserializer pair that stores a Bitmap as PNG bytes in a JSON binary
 * value and reads it back. The serializer compresses the image in memory and writes the bytes,
 * which Jackson encodes as Base64 text. The deserializer reads that node, turns the Base64 back
 * into bytes and lets BitmapFactory rebuild the image.
 */
package org.tordavio.rvmengine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapSerialization {

    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value for the format used here.
     */
    private static final int QUALITY = 100;

    public static class Serializer extends StdSerializer<Bitmap> {

        public Serializer() {
            this(null);
        }

        public Serializer(Class<Bitmap> t) {
            super(t);
        }

        @Override
        public void serialize(
            Bitmap bitmap, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
            throws IOException {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, outputStream);

            byte[] buffer = outputStream.toByteArray();

            jsonGenerator.writeBinary(buffer);
        }
    }

    public static class Deserializer extends StdDeserializer<Bitmap> {

        protected Deserializer() {
            this(null);
        }

        protected Deserializer(Class<?> vc) {
            super(vc);
        }

        @Override
        public Bitmap deserialize(JsonParser jsonParser,
                                  DeserializationContext deserializationContext) throws IOException {
            JsonNode node = jsonParser.getCodec().readTree(jsonParser);
            // For a text node, binaryValue decodes Base64 with Jackson's default variant, which is
            // the form writeBinary produced.
            byte[] buffer = node.binaryValue();

            // decodeByteArray returns null when the bytes are not a decodable image, so a damaged
            // value yields a null Bitmap rather than an exception.
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }
    }
}
