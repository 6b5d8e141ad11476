/*
 * Holds one permission name as a string constant, nested under the class permission.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.permission.C2D_MESSAGE";
    }
}
