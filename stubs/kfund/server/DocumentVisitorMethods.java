// Stand-in for the app's web services: the methods of certificates and the visitor log.
package kfund.server;

/** The methods of certificates and the visitor log; seed data in kfund-data-documents.properties. */
final class DocumentVisitorMethods {
    private DocumentVisitorMethods() {}

    static void register(Methods m) {
    }
}
