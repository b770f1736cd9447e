/*
 * Four bonus states; the declaration order fixes each constant's ordinal.
 */
package pch.apps.pchsweeps.persistence.calvara.model;

public enum CalvaRaBonusStatus {
    DISABLED,
    ENABLED,
    PENDING,
    NOT_SET
}
