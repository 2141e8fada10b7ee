// Stand-in for the missing signin.client.ClientOptions: the options a SignInClientBuilder is made with (type only).
package signin.client;

public final class ClientOptions {
}
