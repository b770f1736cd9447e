package inspector;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

/**
 * Provide utilities for inspect android view attributes.
 */
public final class ShowDividersMapper {
    /**
     * Map inspected showDividers attribute.
     * @param propertyMapper                  Property mapper.
     * @param propertyId                      Attribute id.
     * @param attributeResourceIdentifierGetter Maps a flag value to its names.
     * @return Id of the mapped property.
     */
    public static int mapShowDividers(
            PropertyMapper propertyMapper,
            int propertyId,
            IntFunction attributeResourceIdentifierGetter) {
        // Registers the showDividers attribute as an int flag set, so one value can show several
        // flag names at once.
        return propertyMapper.mapIntFlag(
                "showDividers",
                propertyId,
                attributeResourceIdentifierGetter);
    }
}
