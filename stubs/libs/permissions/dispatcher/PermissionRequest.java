// Stands in for PermissionsDispatcher's PermissionRequest: a request continued once the permission is granted.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();
}
