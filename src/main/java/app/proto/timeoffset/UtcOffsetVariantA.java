package app.proto.timeoffset;

import com.google.protobuf.J1_2;
import com.google.protobuf.V0_2;
import com.google.protobuf.c1_2;

/**
 * Declares nothing beyond a constructor that hands the builder to super.
 */
public final class UtcOffsetVariantA extends V0_2 implements J1_2 {

    public UtcOffsetVariantA(c1_2 builder) {
        super(builder);
    }


}
