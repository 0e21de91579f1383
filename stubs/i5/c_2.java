// Stand-in for Glide's ByteArrayLoader.Converter under its release-build name: a = getDataClass,
// j = convert.
package i5;

import com.bumptech.glide.load.model.ByteArrayLoader;

public interface c_2 extends ByteArrayLoader.Converter<Object> {
    Class a();

    Object j(byte[] bytes);

    @Override
    @SuppressWarnings("unchecked")
    default Class<Object> getDataClass() {
        return a();
    }

    @Override
    default Object convert(byte[] bytes) {
        return j(bytes);
    }
}
