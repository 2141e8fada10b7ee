// Stand-in for the missing signin.client.BuilderAccess: the token that SignInOptionsBuilder's constructor takes (type only).
package signin.client;

public final class BuilderAccess {
}
