// Stand-in for the app's web services: the methods of leaves and missions.
package kfund.server;

/** The methods of leaves and missions; seed data in kfund-data-leaves.properties. */
final class LeaveMethods {
    private LeaveMethods() {}

    static void register(Methods m) {
    }
}
