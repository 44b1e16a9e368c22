/**
 * Prints, for each drawable name given, the ID that a.a.drawable and c.b.a.c.drawable give it.
 * Run after the build: java -cp target/classes example/DrawableIds.java abc_vector_test avd_hide_password
 */
public class DrawableIds {
    public static void main(String[] args) {
        for (String name : args) {
            System.out.println(name + ": a.a.drawable " + id(a.a.drawable.class, name)
                    + ", c.b.a.c.drawable " + id(c.b.a.c.drawable.class, name));
        }
    }

    private static String id(Class<?> table, String name) {
        try {
            return String.format("0x%08x", table.getField(name).getInt(null));
        } catch (NoSuchFieldException e) {
            return "has no field " + name;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
