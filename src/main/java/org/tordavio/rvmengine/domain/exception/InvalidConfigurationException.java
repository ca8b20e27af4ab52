/*
 * Checked exception with no members beyond those inherited from Exception.
 */
package org.tordavio.rvmengine.domain.exception;

public class InvalidConfigurationException extends Exception {
}
