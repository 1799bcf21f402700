/*
 * Declares the horoscope data contract: a LiveData of the entry list wrapped in Result, plus
 * refresh, sign selection and cache clearing.
 */
package io.welsabex.glamour.feature.zodiac.dataprovider;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.glamour.ZodiacEntry;

import java.util.List;

public interface ZodiacDataProvider {
    LiveData<Result<List<ZodiacEntry>>> getHoroscopes();
    void refresh();
    void selectSign(String sign);
    void clearCache();
}
