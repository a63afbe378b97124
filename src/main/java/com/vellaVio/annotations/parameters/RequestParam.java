/*
 * Declares a runtime-kept annotation for method parameters that carries one string.
 */
package com.vellaVio.annotations.parameters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestParam {
    /**
     * Has no default, so every use must give a value.
     */
    String value();
}
