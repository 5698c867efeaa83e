/*
 * Runtime-visible annotation whose with element names a class, Resolver by default.
 */
package factory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Delegate {
	
	
	Class with() default	Resolver.class;
}
