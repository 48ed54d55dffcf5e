// Stand-in for the app's web services: the methods of training courses.
package kfund.server;

/** The methods of training courses; seed data in kfund-data-training.properties. */
final class TrainingMethods {
    private TrainingMethods() {}

    static void register(Methods m) {
    }
}
