/*
 * Exposes FutureUtils, the helper that waits for a future through interrupts, in this package.
 */
package concurrent

typealias FutureResults = common.FutureUtils
