// Stand-in for the app's web services: the methods of the dashboard, menus, alerts, about and operations.
package kfund.server;

/** The methods of the dashboard, menus, alerts, about and operations; seed data in kfund-data-shell.properties. */
final class ShellMethods {
    private ShellMethods() {}

    static void register(Methods m) {
    }
}
