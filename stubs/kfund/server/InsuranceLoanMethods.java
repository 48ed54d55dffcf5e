// Stand-in for the app's web services: the methods of health insurance and personal loans.
package kfund.server;

/** The methods of health insurance and personal loans; seed data in kfund-data-insurance.properties. */
final class InsuranceLoanMethods {
    private InsuranceLoanMethods() {}

    static void register(Methods m) {
    }
}
