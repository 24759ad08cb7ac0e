// Replacement for EasyPermissions 2.x (pub.devrel:easypermissions; the registry serves only the
// AndroidX 3.0.0): marks the method to run again once the permissions of a request are granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
