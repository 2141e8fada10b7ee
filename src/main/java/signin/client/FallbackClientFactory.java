/*
 * Another no-argument SignInClientBuilder that behaves the same as DefaultClientFactory.
 */
package signin.client;

final class FallbackClientFactory extends SignInClientBuilder {
    FallbackClientFactory() {
        super(null);
    }
}
