package aggregated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Hilt's aggregated-deps record: names the component(s) and the entry points or modules that
 * Hilt folded into them. The component code itself is hand-written (DaggerHiltComponents), so
 * this is kept as metadata only.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EntryPointMetadata {
  String[] components();

  String[] entryPoints() default {};

  String[] modules() default {};
}
