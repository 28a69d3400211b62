/*
 * Gathers zero-argument callbacks chosen by an integer type, and most of them cast the stored
 * argument and then wrap it or pass it on. The largest branch lists the classpath roots of a file
 * system's class loader. Plain directories come from resources at the empty path, and jar archives
 * from every META-INF/MANIFEST.MF resource. Each root is paired with the file system that reads
 * it: directories with the system file system and jars with a newly opened jar file system.
 */
package app.lambdas

import app.serialization.DescriptorUtils
import collections.CollectionJoiner
import app.compose3.FunctionDispatcher
import fs.FileSystem
import fs.JarFileSystem
import fs.Path
import fspaths.Paths
import meta.kinds.DescriptorImpl
import resourcefs.ClasspathFileSystem
import resourcefs.JarArchives
import richtext.AnnotatedText
import states.StateSource
import text.StringMatching
import text.StringSearch
import uistate.OffsetState
import units.IntOffset
import units.IntOffsetProvider
import java.io.File
import java.net.URI
import java.util.Collections

/** Zero-argument function whose body is chosen by [type]. */
class ValueFactory(
    val argument: Any?,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> return com.braze.storage.p_2.a(this.argument as kotlin.jvm.internal.f0_2)
            1 -> return this.argument as AnnotatedText
            // The offset state starts at 0.0.
            2 -> return OffsetState(this.argument as StateSource, 0.0f)
            3 -> return IntOffset((this.argument as IntOffsetProvider).packedValue())
            4 -> {
                val it = this.argument as ClasspathFileSystem
                val classLoader = it.classLoader
                val systemFileSystem = it.systemFileSystem
                // Resources at the empty path give the directory roots; only URLs with the file
                // protocol are kept and all others are skipped.
                var result = classLoader.getResources("")
                val list1 = Collections.list(result)
                val list2 = ArrayList<Pair<FileSystem, Path>>()
                val iterator1 = list1.iterator()
                var fileRoot: Pair<FileSystem, Path>?
                while (iterator1.hasNext()) {
                    val element = iterator1.next()
                    val protocol = element.protocol
                    if ((protocol == "file")) {
                        val uriValue = element.toURI()
                        // The URL goes through a URI to a File, so escaped characters in the path
                        // are decoded.
                        val path = Paths.fromFile(File(uriValue))
                        fileRoot = Pair(systemFileSystem, path)
                    } else {
                        fileRoot = null
                    }
                    if (fileRoot != null) {
                        list2.add(fileRoot)
                    }
                }
                result = classLoader.getResources("META-INF/MANIFEST.MF")
                val list4 = Collections.list(result)
                val list5 = ArrayList<Pair<JarFileSystem, Path>>()
                val iterator2 = list4.iterator()
                while (iterator2.hasNext()) {
                    val url = iterator2.next()
                    val urlStr = url.toString()
                    // Only URLs starting with "jar:file:" are considered; any other manifest URL
                    // gets -1 and is skipped.
                    val excIndex = if (StringMatching.startsWith(urlStr, "jar:file:", false)) StringSearch.findIndex(urlStr, 0, "!", 6) else -1
                    val jarRoot = if ((excIndex != -1)) {
                        // Drop the leading "jar:" and everything from the "!" separator on
                        val jarFileUrl = urlStr.substring(4, excIndex)
                        // Example: "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" yields
                        // "file:/libs/a.jar", and that file is opened as a jar file system.
                        val jarFileSystem = JarArchives.open(Paths.fromFile(File(URI.create(jarFileUrl))), systemFileSystem, FunctionDispatcher(18))
                        // Every jar root uses the same ClasspathFileSystem.root path inside its
                        // archive.
                        Pair(jarFileSystem, ClasspathFileSystem.root)
                    } else {
                        null
                    }
                    if (jarRoot != null) {
                        list5.add(jarRoot)
                    }
                }
                // Directory roots are passed as the first list and jar roots as the second.
                return CollectionJoiner.plus(list2, list5)
            }
            5 -> return com.braze.triggers.managers.a_2.a(this.argument as Array<File>)
            6 -> return com.braze.triggers.managers.a_2.b(this.argument as File)
            7 -> return com.braze.triggers.managers.f_2.a(this.argument as com.braze.triggers.actions.g_2)
            else -> {
                val it = this.argument as DescriptorImpl
                // Builds the result from the descriptor together with its own parameter
                // descriptors.
                return DescriptorUtils.fromParameters(it, it.parameterDescriptors)
            }
        }
    }
}
