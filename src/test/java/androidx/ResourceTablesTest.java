/*
 * Uses reflection to check that the resource tables R$dimen and R$drawable hold only static final
 * int fields, that no number repeats within a table, and that drawable numbers rise with field
 * name. Two tests pin single constants to fixed values read by name.
 */
package androidx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import androidx.leanback.R$dimen;
import androidx.mediarouter.R$drawable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ResourceTablesTest {
    /**
     * Only the shared reflective tests loop over this list, so a class added here gets the
     * modifier and uniqueness checks but not the ordering check.
     */
    private static final Class<?>[] TABLES = {R$dimen.class, R$drawable.class};

    @Test
    void callerReadsDimensionIdentifierByName() {
        assertEquals(2131099809, R$dimen.lb_action_text_size);
    }

    @Test
    void callerReadsDrawableIdentifierByName() {
        assertEquals(2131165699, R$drawable.mr_button_dark);
    }

    @Test
    void everyFieldIsStaticFinalInt() {
        for (Class<?> table : TABLES) {
            for (Field field : table.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                assertTrue(Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)
                        && field.getType() == int.class, table.getName() + "." + field.getName());
            }
        }
    }

    @Test
    void noTwoFieldsOfOneTableShareANumber() throws IllegalAccessException {
        for (Class<?> table : TABLES) {
            Map<Integer, String> names = new HashMap<>();
            for (Field field : table.getDeclaredFields()) {
                // put returns the name already stored for this number, so a non-null result means
                // a duplicate; getInt(null) works only because the fields are static.
                String other = names.put(field.getInt(null), field.getName());
                assertNull(other, table.getName() + "." + field.getName() + " shares its number");
            }
        }
    }

    @Test
    void drawableNumbersRiseStrictlyInAlphabeticalOrderOfNames() throws IllegalAccessException {
        Field[] fields = R$drawable.class.getDeclaredFields();
        // getDeclaredFields gives no fixed order, so the fields are sorted by name before
        // neighbours are compared; the strict comparison also fails on equal numbers.
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        for (int i = 1; i < fields.length; i++) {
            assertTrue(fields[i - 1].getInt(null) < fields[i].getInt(null),
                    fields[i - 1].getName() + " before " + fields[i].getName());
        }
    }
}
