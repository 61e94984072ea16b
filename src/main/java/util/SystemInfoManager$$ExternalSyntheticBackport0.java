/*
 * Empty final class in package util that declares no members.
 */
package util;

public final class SystemInfoManager$$ExternalSyntheticBackport0 {
}
