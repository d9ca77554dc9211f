/*
 * Runs a task and logs, instead of rethrowing, any Throwable it raises.
 */
package com.common.ext

import com.common.utils.LogUtil

fun tryCatch(task: Runnable) = try {
    task.run()
} catch (e: Throwable) {
    LogUtil.e("tryCatch: $e")
}
