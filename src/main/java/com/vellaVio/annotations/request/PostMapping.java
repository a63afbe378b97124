/*
 * Declares a runtime-kept annotation for methods that carries one string.
 */
package com.vellaVio.annotations.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PostMapping {
    /**
     * Has no default, so every use must give a value.
     */
    String value();
}
