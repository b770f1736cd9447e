/*
 * Stand-in for icepick's @State (not served by Maven Central): marks a field whose value the
 * class's $$Icepick helper saves to and restores from the instance-state Bundle. The value names
 * a Bundler for types that a Bundle can't hold by itself (see BaseActivity.LoadFragmentBundler).
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
    Class<? extends Bundler> value() default Bundler.class;
}
