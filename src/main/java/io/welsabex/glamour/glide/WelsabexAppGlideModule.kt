/*
 * Configures the app's Glide instance. Images decode preferring RGB_565, the memory cache holds 10
 * MiB, and a 20 MiB disk cache lives in a "picz" folder under the app cache directory. GlideUrl
 * fetching goes through an OkHttp client with 20-second timeouts, and ImageResource models are
 * accepted through a custom loader. GlamourUrlLoader only turns an ImageResource and the target
 * size into a URL. It hands the fetch to the loader registered for GlideUrl, so those requests
 * also use the OkHttp client set up here.
 */
package io.welsabex.glamour.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import io.welsabex.glamour.repository.glamour.ImageResource
import okhttp3.OkHttpClient
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Configuration class for Glide
 */
@GlideModule
class WelsabexAppGlideModule : AppGlideModule() {

    /**
     * Returning false stops Glide scanning the manifest for legacy modules, so only this annotated
     * module configures it.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        super.applyOptions(context, builder)

        // The directory is created up front; mkdirs returns false when it already exists, which is
        // harmless here.
        val picsDir = File(context.cacheDir, "picz")
        picsDir.mkdirs()
        builder
            .setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
            .setMemoryCache(LruResourceCache(10 * 1024 * 1024L))
            .setDiskCache(CacheDirectoryFactory(picsDir))
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
        // replace, not append, makes the OkHttp loader handle every GlideUrl instead of Glide's
        // default HTTP loader.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        // Registers ImageResource as a model type Glide can load into an InputStream.
        registry.append(ImageResource::class.java, InputStream::class.java, GlamourUrlLoader.GlamourUrlLoaderFactory())
    }

    /**
     * Glide calls build when it first needs the disk cache, so the cache is created lazily in
     * picsDir.
     */
    private class CacheDirectoryFactory(private val file: File) : DiskCache.Factory {

        override fun build(): DiskCache {
            // 20 * 1024 * 1024 = 20,971,520 bytes; entries beyond that are evicted
            // least-recently-used first.
            return DiskLruCacheWrapper.create(file, 20 * 1024 * 1024L)
        }

    }

    /**
     * Custom URL loader which reuses (OK)HTTP client of Glide
     */
    private class GlamourUrlLoader private constructor(concreteLoader: ModelLoader<GlideUrl, InputStream>,
                       modelCache: ModelCache<ImageResource, GlideUrl>) :
            BaseGlideUrlLoader<ImageResource>(concreteLoader, modelCache) {

        /**
         * Accepts every ImageResource, so this loader is never skipped for that model type.
         */
        override fun handles(model: ImageResource): Boolean {
            return true
        }

        /**
         * width and height are the target size Glide measured, so toUrl can ask for an image of
         * matching dimensions.
         */
        override fun getUrl(model: ImageResource, width: Int, height: Int,
                            options: Options): String {
            return model.toUrl(width, height)
        }

        class GlamourUrlLoaderFactory : ModelLoaderFactory<ImageResource, InputStream> {

            /**
             * A 500-entry cache of computed GlideUrls shared by every loader this factory builds.
             * Glide's ModelCache keys entries by model, width and height.
             */
            private val modelCache = ModelCache<ImageResource, GlideUrl>(500)

            /**
             * multiFactory returns the GlideUrl loader, which is the OkHttp one installed by
             * replace above.
             */
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageResource, InputStream> {
                return GlamourUrlLoader(multiFactory.build(GlideUrl::class.java,
                        InputStream::class.java), modelCache)
            }

            /**
             * Nothing to release: the cache and client are owned elsewhere.
             */
            override fun teardown() {
                // Do nothing
            }

        }

    }

}
