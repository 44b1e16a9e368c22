/*
 * Builds name-to-ID maps of the public static final int fields of a.a.drawable and
 * c.b.a.c.drawable once, when the class loads. Both tests run the shared byte and uniqueness
 * checks on one map. They then compare it with the other map: every DECIMAL name must have the
 * same ID in HEX, and no HEX ID may belong to a different DECIMAL name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Checks the two drawable ID tables, a.a.drawable and c.b.a.c.drawable, through all their fields. */
class DrawableIdsTest {

    private static final Map<String, Integer> DECIMAL = ids(a.a.drawable.class);
    private static final Map<String, Integer> HEX = ids(c.b.a.c.drawable.class);

    /** Every public static final int field of the class, by name. */
    private static Map<String, Integer> ids(Class<?> table) {
        Map<String, Integer> ids = new LinkedHashMap<>();
        // A field must carry all three modifiers; one that lacks any of them is skipped.
        int constant = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
        for (Field field : table.getDeclaredFields()) {
            if ((field.getModifiers() & constant) == constant && field.getType() == int.class) {
                try {
                    // The null receiver works because only static fields get past the mask.
                    ids.put(field.getName(), field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return ids;
    }

    /** Asserts package byte 0x7f and type byte 0x07 on every ID, and that no two names share one. */
    private static void assertDrawableIds(Map<String, Integer> ids) {
        assertFalse(ids.isEmpty(), "no public static final int field found");
        Map<Integer, String> names = new HashMap<>();
        ids.forEach((name, id) -> {
            // The unsigned shift keeps the top byte from being sign-extended, e.g. 0x7f070001 >>>
            // 24 gives 0x7f and (>>> 16) & 0xff gives 0x07.
            assertEquals(0x7f, id >>> 24, name + ": package byte of 0x" + Integer.toHexString(id));
            assertEquals(0x07, (id >>> 16) & 0xff, name + ": type byte of 0x" + Integer.toHexString(id));
            // put returns the name already stored under this ID, so a shared ID yields a non-null
            // other.
            String other = names.put(id, name);
            assertNull(other, name + " shares 0x" + Integer.toHexString(id) + " with " + other);
        });
    }

    @Test
    void decimalTableHoldsDistinctDrawableIdsThatTheHexTableRepeats() {
        assertDrawableIds(DECIMAL);
        // A name missing from HEX yields null and fails the assertion.
        DECIMAL.forEach((name, id) -> assertEquals(id, HEX.get(name), "c.b.a.c.drawable." + name));
    }

    @Test
    void hexTableHoldsDistinctDrawableIdsThatTheDecimalTableGivesNoOtherName() {
        assertDrawableIds(HEX);
        // Names only in HEX pass unless their ID appears under another DECIMAL name.
        HEX.forEach((name, id) -> DECIMAL.forEach((decimalName, decimalId) -> {
            if (decimalId.equals(id)) {
                assertEquals(name, decimalName, "a.a.drawable gives 0x" + Integer.toHexString(id) + " to another name");
            }
        }));
    }
}
