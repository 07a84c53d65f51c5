// Stand-in for DataFixerUpper's Codec: here a codec only reads its value from the JSON of a data file.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /**
     * Returns the value itself, unlike DataFixerUpper, whose parse returns a DataResult.
     */
    A parse(JsonElement json);

    static <A> Codec<A> unit(Supplier<A> value) {
        return json -> value.get();
    }
}
