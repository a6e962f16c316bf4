/*
 * Checks by reflection that ids in R's nested classes share top byte 0x7f, give each class its own
 * second byte, and never repeat.
 */
package apk.algototo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsHavePackageOneTypeByteEachAndNoRepeats() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // For 0x7f020001 the key is 0x02; putIfAbsent returns the class that first claimed it, or
        // null.
        String owner = typeOwner.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
        assertTrue(name + " in range of " + owner, owner == null || owner.equals(type.getSimpleName()));
        assertTrue(name + " repeats", ids.add(id));
      }
    }
    // A nested class with no fields claims no byte, so this count would fall short.
    assertEquals("one type byte per class", R.class.getDeclaredClasses().length, typeOwner.size());
  }
}
