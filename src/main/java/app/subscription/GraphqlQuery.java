/*
 * Holds a query string that b() returns. The int constructor stores a fixed message about a
 * missing subscription transport factory, except for variants 4 and 5, which leave query null. The
 * no-argument constructor also leaves it null.
 */
package app.subscription;

import app.tasks.p_2;

import app.jobsearch.db.x_2;

import v1.f_2;

public final class GraphqlQuery implements f_2 {
    public String query;

    public GraphqlQuery() {
    }

    public GraphqlQuery(int variant) {
        // Variants 4 and 5 carry no message.
        if (variant != 4 && variant != 5) {
            this.query = "No `SubscriptionTransport.Factory` found, please add one to your " +
                    "`ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";
        }
    }

    /**
     * The string is passed to p_2.m before being stored.
     */
    public GraphqlQuery(String query) {
        p_2.m(query, "query");
        this.query = query;
    }

    @Override
    public String b() {
        return this.query;
    }

    @Override
    public void c(x_2 storableValue) {

    }
}
