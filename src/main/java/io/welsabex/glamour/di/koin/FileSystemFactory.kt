/*
 * Provides the store library's FileSystem rooted at a "store" folder inside the app's no-backup
 * files directory, which Android leaves out of automatic backup.
 */
package io.welsabex.glamour.di.koin

import com.nytimes.android.external.fs3.filesystem.FileSystem
import java.io.File
import java.io.IOException
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FileSystemFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): FileSystem {
        val baseDirectory: File
        try {
            baseDirectory = File(
                scope.androidContext().noBackupFilesDir,
                "store",
            )
            return com.nytimes.android.external.fs3.filesystem.FileSystemFactory.create(baseDirectory)
        } catch (e: IOException) {
            // An IOException from building the file system is printed and then rethrown, so Koin
            // still reports the failed definition.
            e.printStackTrace()
            throw e
        }
    }
}
