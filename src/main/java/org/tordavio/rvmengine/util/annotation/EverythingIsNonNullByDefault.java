package org.tordavio.rvmengine.util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

/**
 * Applies its qualifier, @Nonnull, by default to the annotated type's fields, method returns and
 * parameters. Kept in class files, not at runtime.
 */
@Documented
@Nonnull
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@TypeQualifierDefault({
    ElementType.FIELD,
    ElementType.METHOD,
    ElementType.PARAMETER
})
public @interface EverythingIsNonNullByDefault {
}
