package de.lanvevio.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TrackerParams {

    private final String eventName;
    private String itemId;
    private String name;
    private String category;
    private String contentType;
    private Map<String, Object> extras;
    private Set<String> tags;

    /**
     * Only references are copied. The built instance shares the builder's extras map and tags set,
     * so puts made after build() also show up here.
     */
    private TrackerParams(@NonNull final TrackerParamsBuilder builder) {
        eventName = builder.eventName;
        itemId = builder.itemId;
        name = builder.name;
        category = builder.category;
        contentType = builder.contentType;
        extras = builder.extras;
        tags = builder.tags;
    }

    /**
     * The event name is the only required value. Every other field stays null unless set.
     */
    public static TrackerParamsBuilder builder(@NonNull final String eventName) {
        return new TrackerParamsBuilder(eventName);
    }

    /**
     * Retrieval method for the category of an event.
     *
     * @return The current category, if any.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Retrieval method for the content type of an event.
     *
     * @return The current content type, if any.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Retrieval method for an additional parameter of an event.
     *
     * @param key The key of the parameter to be retrieved.
     * @return The current extra parameter designated by the key, if any
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getExtra(@NonNull final String key) {
        // This cast is unchecked, so a wrong T fails at the caller's assignment. Null means either
        // no extras, a missing key or a stored null.
        return extras != null ? (T) extras.get(key) : null;
    }

    /**
     * Retrieval method for all extra parameters of an event.
     *
     * @return The current extra parameters, if any.
     */
    public Map<String, Object> getCustomPropertys() {
        return extras == null ? java.util.Collections.<String, Object>emptyMap() : extras;
    }

    public Map<String, Object> getExtras() {
        // Returns null when no extra was ever added, and the live map rather than a copy
        // otherwise.
        return extras;
    }

    /**
     * Retrieval method for the event name of an event.
     *
     * @return The event name.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Retrieval method for the tags of an event.
     *
     * @return The current tags, if any.
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * Retrieval method for the item id of an event.
     *
     * @return The current item id, if any.
     */
    public String getItemId() {
        return itemId;
    }


    /**
     * Retrieval method for the name of an event.
     *
     * @return The current name, if any.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns a builder, not params. Extras are copied shallowly into a new map, while the tags
     * set is shared with this instance.
     */
    public TrackerParamsBuilder copyWithEventName(@NonNull final String eventName) {
        return new TrackerParamsBuilder(eventName)
            .setItemId(itemId)
            .setName(name)
            .setCategory(category)
            .setContentType(contentType)
            .putAllExtras(extras)
            .setTags(tags);
    }

    @NonNull
    @Override
    public String toString() {
        // Extras and tags are left out of this text.
        return "TrackerParams{" +
            "eventName='" + eventName + '\'' +
            ", itemId='" + itemId + '\'' +
            ", name='" + name + '\'' +
            ", category='" + category + '\'' +
            ", contentType='" + contentType + '\'' +
            '}';
    }

    /**
     * A utility class to assist in the creation of a {@link TrackerParams}.
     */
    @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
    public static class TrackerParamsBuilder {
        private String itemId = null;
        private String name = null;
        private String category = null;
        private String contentType = null;
        private String eventName;
        private Map<String, Object> extras;
        private Set<String> tags;

        // This constructor is package-private. Outside code gets a builder through
        // TrackerParams.builder or copyWithEventName.
        TrackerParamsBuilder(final String eventName) {
            this.eventName = eventName;
        }

        /**
         * Sets the category of the {@link TrackerParams} to be built.
         *
         * @param category A category string.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder setCategory(@Nullable final String category) {
            this.category = category;
            return this;
        }

        /**
         * Sets the content type of the {@link TrackerParams} to be built.
         *
         * @param contentType A content type string.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder setContentType(@Nullable final String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Puts an extra parameter into the {@link TrackerParams} to be built.
         *
         * @param key   The key of the parameter.
         * @param value The value of the parameter.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder putExtra(@NonNull final String key, @Nullable final Object value) {
            // The map is created lazily, so params without extras keep a null map.
            if (extras == null) {
                extras = new HashMap<>();
            }
            // A repeated key replaces the earlier value, and null values are stored as given.
            extras.put(key, value);
            return this;
        }

        /**
         * Puts the content of the {@code extras} map into the {@link TrackerParams} to be built.
         *
         * @param extras A {@link Map} containing all extra parameters.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder putAllExtras(@Nullable final Map<String, Object> extras) {
            // Null or empty input leaves extras untouched, so they stay null instead of becoming
            // an empty map.
            if (extras == null || extras.isEmpty()) {
                return this;
            }
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }
            // Incoming keys overwrite any existing entries with the same key.
            this.extras.putAll(extras);
            return this;
        }

        /**
         * Sets tags for the {@link TrackerParams} to be built.
         *
         * @param tags A set of tags.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder setTags(@Nullable final Set<String> tags) {
            // Stores the caller's set itself. Passing null clears previously set tags.
            this.tags = tags;
            return this;
        }

        /**
         * Creates a new instance of {@link TrackerParams}
         *
         * @return The new {@link TrackerParams} instance.
         */
        public TrackerParams build() {
            // Can be called repeatedly. Every result shares this builder's extras map.
            return new TrackerParams(this);
        }

        /**
         * Sets the item id of the {@link TrackerParams} to be built.
         *
         * @param itemId The item id.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder setId(@Nullable final String id) {
            return setItemId(id);
        }

        public TrackerParamsBuilder setItemId(@Nullable final String itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Sets the name of the {@link TrackerParams} to be built.
         *
         * @param name A name string.
         * @return This {@link TrackerParamsBuilder} instance.
         */
        public TrackerParamsBuilder setName(@Nullable final String name) {
            this.name = name;
            return this;
        }
    }
}
