/*
 * Builds a GL30 as a dynamic proxy whose one handler answers every call, so rendering code runs
 * without a GPU. Object-creating calls get ids from one counter, framebuffer checks report
 * complete, compile and link queries report success, and logs and strings come back empty. Every
 * other call gets zero, false or null.
 */
package harness;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/** A GL that draws nothing, for the headless backend: ids are fresh, shaders compile and link. */
public final class NoopGL {
    public static GL30 create() {
        // Starts at 1 because GL treats 0 as no object. Textures, buffers, shaders and programs
        // share this counter, so within one proxy no two of them get the same id.
        AtomicInteger ids = new AtomicInteger(1);
        return (GL30) Proxy.newProxyInstance(NoopGL.class.getClassLoader(), new Class<?>[] {GL30.class}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            if (name.startsWith("glGen") || name.equals("glCreateShader") || name.equals("glCreateProgram")) {
                if (type == int.class) return ids.getAndIncrement();
                return null;
            }
            if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args != null && args.length == 3
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((java.nio.IntBuffer) args[2]).put(0, 1);
                return null;
            }
            if (name.equals("glGetShaderInfoLog") || name.equals("glGetProgramInfoLog") || name.equals("glGetString")) return "";
            // Returning null for a primitive return type would throw when it is unboxed, so int,
            // boolean, float and long methods get a zero value instead.
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == long.class) return 0L;
            return null;
        });
    }
}
