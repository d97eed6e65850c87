package app.candidate;

import app.tasks.ProtoEnums;
import com.apollographql.apollo.api.ResponseField;
import app.text.EnumNames;
import builder.BuilderUtils;
import java.util.Collections;

/**
 * Immutable profile-completion factor. All four fields are required.
 */
public final class Factor {
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", false, Collections.emptyList()), ResponseField.forString("key", "key", false, Collections.emptyList()), ResponseField.forInt("weight", "weight", false, Collections.emptyList()), ResponseField.forBoolean("complete", "complete", Collections.emptyList())};
   public final boolean complete;
   public final int key;
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   public final int weight;
   public final String typename;
   public transient volatile String toStringCache;

   public Factor(String typename, int key, int weight, boolean complete) {
      StringBuilder message;
      if (typename == null) {
         message = new StringBuilder("__typename == null");
         throw new NullPointerException(message.toString());
      } else {
         this.typename = typename;
         // Key is an int, yet it still passes through EnumNames.checkNotNull with the key message.
         EnumNames.checkNotNull(key, "key == null");
         this.key = key;
         this.weight = weight;
         this.complete = complete;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean same;
         boolean result;
         if (other instanceof Factor) {
            Factor that = (Factor)other;
            // Key is compared through BuilderUtils.ordinalEquals and hashed through
            // BuilderUtils.ordinalHash. Keep the two paired so that equal factors hash alike.
            if (this.typename.equals(that.typename) && BuilderUtils.ordinalEquals(this.key, that.key) && this.weight == that.weight && this.complete == that.complete) {
               same = true;
            } else {
               same = false;
            }

            if (same) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      if (!this.hashCodeComputed) {
         // Boolean.hashCode gives 1231 for true and 1237 for false. Weight is XORed in raw, so a
         // weight of 0 leaves the running value unchanged before the next multiply.
         this.hashCodeValue = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ BuilderUtils.ordinalHash(this.key)) * 1000003 ^ this.weight) * 1000003 ^ Boolean.valueOf(this.complete).hashCode();
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("Factor{__typename=");
         builder.append(this.typename);
         builder.append(", key=");
         // Printed as a section name through ProtoEnums rather than as the raw int.
         builder.append(ProtoEnums.profileSectionName(this.key));
         builder.append(", weight=");
         builder.append(this.weight);
         builder.append(", complete=");
         builder.append(this.complete);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }
}
