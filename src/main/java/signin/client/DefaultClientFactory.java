/*
 * Gives SignInClientBuilder a no-argument form; that constructor ignores the null options
 * argument.
 */
package signin.client;

final class DefaultClientFactory extends SignInClientBuilder {
    DefaultClientFactory() {
        super(null);
    }
}
