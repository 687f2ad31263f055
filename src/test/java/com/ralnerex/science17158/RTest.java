/*
 * Checks by reflection that each public field ID in R's nested classes has top byte 0x7f, that
 * each nested class uses one type byte (bits 16 to 23) no other class shares, that no ID repeats,
 * and that eight type bytes appear in all.
 */
package com.ralnerex.science17158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteForEachClass() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The unsigned shift keeps the top byte in 0 to 255 even when the sign bit is set.
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, and add fails if another class
                    // already claimed it.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue("type byte shared: " + type.getSimpleName(), types.add(typeByte));
                }
                assertEquals(type.getSimpleName() + "." + field.getName(), (int) typeByte, (id >> 16) & 0xff);
                assertTrue("id repeats: " + id, ids.add(id));
            }
        }
        // Only nested classes with at least one field count, since empty ones never set a type
        // byte.
        assertEquals(8, types.size());
    }
}
