// Stand-in for Forge: marks an event, and those extending it, as cancelable.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
