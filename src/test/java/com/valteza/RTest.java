/*
 * Checks the generated R classes by reflection: each styleable index must select its named attr,
 * and each other nested class must hold unique ids sharing one upper 16-bit block.
 */
package com.valteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        for (Field field : R.styleable.class.getFields()) {
            // Only int fields are indexes; the int[] fields are the tables they index into.
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // Splits at the first underscore, so Foo_bar_baz reads table Foo and attr bar_baz.
            int split = name.indexOf('_');
            int[] table = (int[]) R.styleable.class.getField(name.substring(0, split)).get(null);
            int attr = R.attr.class.getField(name.substring(split + 1)).getInt(null);
            assertEquals(name, attr, table[field.getInt(null)]);
        }
    }

    @Test
    public void everyIdNamesOneResourceOfItsType() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Map<Integer, String> names = new HashMap<>();
            Integer block = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertNull(name + " shares its id", names.put(id, name));
                if (block == null) {
                    // The first id read sets the block that every later id must match; 0x7f020001
                    // gives 0x7f02.
                    block = id >>> 16;
                }
                assertEquals(name + " type block", (int) block, id >>> 16);
            }
        }
    }
}
