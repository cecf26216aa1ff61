/*
 * Builds PickVisualMediaRequest values through its Builder with a set of overloads, each setting a
 * wider subset of options and leaving the rest at the builder's own values. Every overload sets
 * the media type, which defaults to ImageAndVideo. Every overload after the first also sets
 * maxItems, which defaults to PickMultipleVisualMedia.getMaxItems(). Later overloads add ordered
 * selection (false), the default tab (PhotosTab), an accent color and transcoding capabilities,
 * applied in a fixed order just before build(). The leading required parameters tell the accent
 * and transcoding overloads apart.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi

import core.LegacyApi

/**
 * Sets only the media type.
 */
@LegacyApi
public fun PickVisualMediaRequest(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo):
    PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()

/**
 * The IntRange(from = 2) annotation is a lint hint, not a runtime check, so a value such as 1
 * still reaches setMaxItems.
 */
@LegacyApi
public fun PickVisualMediaRequest(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems()): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).build()

/**
 * Adds ordered selection and the default tab on top of the media type and item limit.
 */
public fun PickVisualMediaRequest(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(), isOrderedSelection: Boolean
    = false, defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).setOrderedSelection(isOrderedSelection).setDefaultTab(defaultTab).build()

/**
 * The accent color is a required leading Long and is applied after the other four setters.
 */
public fun PickVisualMediaRequest(
  accentColor: Long,
  mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
  isOrderedSelection: Boolean = false,
  defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).setOrderedSelection(isOrderedSelection).setDefaultTab(defaultTab).setAccentColor(accentColor).build()

/**
 * RequiresApi(33) means callers must guard by SDK level, since lint rather than this code enforces
 * it.
 */
@RequiresApi(33)
public fun PickVisualMediaRequest(
  mediaCapabilitiesForTranscoding: ActivityResultContracts.PickVisualMedia.MediaCapabilities,
  mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
  isOrderedSelection: Boolean = false,
  defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).setOrderedSelection(isOrderedSelection).setDefaultTab(defaultTab).setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding).build()

/**
 * Combines both extras, setting the accent color before the transcoding capabilities, and keeps
 * the API 33 requirement.
 */
@RequiresApi(33)
public fun PickVisualMediaRequest(
  mediaCapabilitiesForTranscoding: ActivityResultContracts.PickVisualMedia.MediaCapabilities,
  accentColor: Long,
  mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
  @IntRange(from = 2) maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
  isOrderedSelection: Boolean = false,
  defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).setMaxItems(maxItems).setOrderedSelection(isOrderedSelection).setDefaultTab(defaultTab).setAccentColor(accentColor).setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding).build()
