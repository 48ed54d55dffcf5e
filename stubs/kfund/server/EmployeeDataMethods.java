// Stand-in for the app's web services: the methods of personal data change requests.
package kfund.server;

/** The methods of personal data change requests; seed data in kfund-data-employee.properties. */
final class EmployeeDataMethods {
    private EmployeeDataMethods() {}

    static void register(Methods m) {
    }
}
