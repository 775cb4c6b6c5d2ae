/*
 * Each change goes through copyOnWrite and then builder.instance. The assertions read the private
 * codes_ list of the built message and of the builder's current instance, showing that later
 * additions reach only the latter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DeviceInfoTest {
    /** A message built from the processor's builder keeps its codes when the builder adds more. */
    @Test
    public void builtMessageKeepsItsCodes() throws Exception {
        DeviceInfoBuilder builder = DeviceInfo.newBuilder();
        builder.copyOnWrite();
        ((DeviceInfo) builder.instance).addAllCodes(codes(1L));
        DeviceInfo built = (DeviceInfo) builder.build();

        builder.copyOnWrite();
        ((DeviceInfo) builder.instance).addAllCodes(codes(2L, 3L));

        assertEquals(Arrays.asList(1L), codesOf(built));
        assertEquals(Arrays.asList(1L, 2L, 3L), codesOf((DeviceInfo) builder.instance));
    }

    private static LongProtoList codes(long... values) {
        // Starts from the shared EMPTY list with room for exactly the given values.
        LongArrayProtoList list = LongArrayProtoList.EMPTY.mutableCopyWithCapacity(values.length);
        for (long value : values) {
            list.add(value);
        }
        return list;
    }

    private static List<Object> codesOf(DeviceInfo info) throws ReflectiveOperationException {
        Field field = DeviceInfo.class.getDeclaredField("codes_");
        field.setAccessible(true);
        // codes_ is private, so it is read by reflection; copying takes a snapshot for the
        // assertions.
        return new ArrayList<>((List<?>) field.get(info));
    }
}
