package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.c3_2;
import androidx.recyclerview.widget.d3_2;

import app.accessibility.ViewCommand;
import app.collections.ObjectDeque;
import app.image2.ImageResource;
import app.image2.input.ColumnInfo;
import app.image2.input.TableSchema;
import app.instanceid.BenefitItemBinding;
import app.jobsearch.db.SchemaCheckResult;
import app.json.reader.SqlDatabase;
import app.options.LoadOptions;
import app.pool.CharBufferPool;
import com.bumptech.glide.load.engine.Resource;
import app.result.ResultStatus;
import app.settings.Settings;
import app.settings.SettingsMode;
import kotlin.jvm.internal.Intrinsics;
import app.transcode.Transcoder;

import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase_Impl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class DialogBuilder implements d3_2,
    Transcoder, ViewCommand {

  // Selects the role of this instance; number and data are read according to it.
  public int kind;
  public Object data;
  public int number;

  public DialogBuilder(int index, int flags, Object[] chunks) {
    this.number = index;
    this.kind = flags;
    this.data = chunks;
  }

  public DialogBuilder(Context c) {
    this(c, AlertDialog2.resolveTheme(c, 0));
  }

  public DialogBuilder(Context c, int resId) {
    this.data = new AlertParams(new ContextThemeWrapper(
        c,
        AlertDialog2.resolveTheme(c, resId)));
    this.number = resId;
  }

  public DialogBuilder(JobSearchRequestDatabase_Impl db) {
    this.kind = 6;
    this.data = db;
    this.number = 1;
  }

  public static DialogBuilder create() {
    return new DialogBuilder(10);
  }

  public static SchemaCheckResult validateDatabase(SqlDatabase db) {
    HashMap<String, ColumnInfo> columns = new HashMap<>(10);
    columns.put("jobSearchRequestId",
        new ColumnInfo("jobSearchRequestId", "INTEGER", false, 1, null, 1));
    columns.put("keyword", new ColumnInfo("keyword", "TEXT", true, 0, null, 1));
    columns.put("locationKeyword", new ColumnInfo("locationKeyword", "TEXT", true, 0, null,
        1));
    columns.put("latitude", new ColumnInfo("latitude", "REAL", true, 0, null, 1));
    columns.put("longitude", new ColumnInfo("longitude", "REAL", true, 0, null, 1));
    columns.put("radius", new ColumnInfo("radius", "INTEGER", true, 0, null, 1));
    columns.put("radiusUnit", new ColumnInfo("radiusUnit", "TEXT", true, 0, null, 1));
    columns.put("page", new ColumnInfo("page", "INTEGER", true, 0, null, 1));
    columns.put("sortBy", new ColumnInfo("sortBy", "TEXT", true, 0, null, 1));
    columns.put("searchLocation", new ColumnInfo("searchLocation", "TEXT", true, 0, null, 1));
    HashSet foreignKeys = new HashSet<>(0);
    HashSet indices = new HashSet<>(0);
    TableSchema expected = new TableSchema("JobSearchRequestDatabaseModel", columns, foreignKeys, indices);
    TableSchema found = TableSchema.read(db, "JobSearchRequestDatabaseModel");
    if (!expected.equals(found)) {
      return new SchemaCheckResult("JobSearchRequestDatabaseModel(com.telrorix.app.jobSearch.database.JobSearchRequestDatabaseModel).\n Expected:\n" + expected + "\n Found:\n" + found, false);
    } else {
      HashMap<String, ColumnInfo> filterColumns = new HashMap<>(5);
      filterColumns.put("jobSearchFilterId",
          new ColumnInfo("jobSearchFilterId", "INTEGER", false, 1, null, 1));
      filterColumns.put("jobSearchRequestOwnerId", new ColumnInfo("jobSearchRequestOwnerId", "INTEGER", false, 0, null, 1));
      filterColumns.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
      filterColumns.put("displayName", new ColumnInfo("displayName", "TEXT", true, 0, null, 1));
      filterColumns.put("item", new ColumnInfo("item", "TEXT", true, 0, null, 1));
      HashSet filterForeignKeys = new HashSet<>(0);
      HashSet filterIndices = new HashSet<>(0);
      TableSchema filterExpected = new TableSchema("JobSearchFilterDatabaseModel", filterColumns, filterForeignKeys, filterIndices);
      TableSchema filterFound = TableSchema.read(db, "JobSearchFilterDatabaseModel");
      return !filterExpected.equals(filterFound) ?
          new SchemaCheckResult("JobSearchFilterDatabaseModel(com.telrorix.app.jobSearch.database.JobSearchFilterDatabaseModel).\n Expected:\n" + filterExpected + "\n Found:\n" + filterFound, false) :
          new SchemaCheckResult(null, true);
    }
  }

  public DialogBuilder(int i) {
    char[] array;
    this.kind = i;
    switch (i) {
      case 5: {
        this.number = 100;
        this.kind = 5;
        this.data = Bitmap.CompressFormat.JPEG;
        break;
      }
      case 13: {
        synchronized (CharBufferPool.INSTANCE) {
          ObjectDeque arrays = CharBufferPool.arrays;
          char[] poll = (char[]) (arrays.isEmpty() ? null : arrays.removeLast());

          if (poll != null) {
            CharBufferPool.charsTotal = CharBufferPool.charsTotal - poll.length;
            array = poll;
          } else {
            array = null;
          }
        }

        if (array == null) {
          array = new char[128];
        }

        this.data = array;
        break;
      }
      case 10: {
        this.data = SettingsMode.DEFAULT;
        break;
      }
      case 8: {
        break;
      }
      case 7: {
        this.number = 0;
        this.data = ResultStatus.SUCCESS;
        break;
      }
      case 4: {
        this.data = new SparseArray<a1_2>();
        this.number = 0;
        break;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public DialogBuilder(int capacity, int unused) {
    this.kind = 12;
    this.data = ByteBuffer.allocate(capacity);
    this.number = 0;
  }

  public DialogBuilder(int number, int kind, Object value) {
    this.kind = kind;
    this.data = value;
    this.number = number;
  }

  public final byte[] copyRange(int beginIndex, int endIndex) {
    byte[] rangeByte;
    int length = endIndex - beginIndex;
    if (length >= 0 && beginIndex >= 0 && this.number >= endIndex) {
      rangeByte = new byte[length];
      if (rangeByte.length != 0) {
        System.arraycopy(((ByteBuffer) this.data).array(), beginIndex, rangeByte, 0, length);
      }
    } else {
      throw new IllegalArgumentException(String.format("Bad range: beginIndex=%d, endIndex=%d, length=%d",
          beginIndex, endIndex, this.number));
    }

    return rangeByte;
  }

  @Override
  public final boolean onClick(View view) {
    ((BottomSheetBehavior) this.data).setState(this.number);
    return true;
  }

  @Override
  public final c3_2 b(a1_2 wrapper) {
    return new BenefitItemBinding(this, wrapper);
  }

  @Override
  public final Resource transform(Resource resource, LoadOptions options) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.data, this.number, stream);
    Resource released = resource;
    released.recycle();
    return new ImageResource(stream.toByteArray());
  }

  @Override
  public final a1_2 d(int viewType) {
    a1_2 wrapper = (a1_2) ((SparseArray) this.data).get(viewType);
    if (wrapper == null) {
      throw new IllegalArgumentException(android.support.v4.media.d_2.q("Cannot find the wrapper for global view type ", viewType));
    } else {
      return wrapper;
    }
  }

  public final void append(String string) {
    Intrinsics.checkNotNullParameter(string, "string");
    int length = string.length();
    this.ensureCapacity(this.number + length);
    string.getChars(0, string.length(), (char[]) this.data, this.number);
    this.number = this.number + length;
  }

  public final Settings build() {
    return new Settings(this.number, (SettingsMode) this.data);
  }

  public final AlertDialog2 createDialog() {
    final AlertDialog2 dialog = new AlertDialog2(((AlertParams) this.data).context, this.number);
    final AlertParams params = (AlertParams) this.data;
    final AlertController controller = dialog.controller;
    if (params.customView != null) {
      final View customView = params.customView;
      controller.customView = customView;
    } else {
      if (params.title != null) {
        final CharSequence title = params.title;
        controller.title = title;
        if (controller.titleView != null) {
          controller.titleView.setText(title);
        }
      }
      if (params.icon != null) {
        final Drawable icon = params.icon;
        controller.iconDrawable = icon;
        controller.iconId = 0;
        if (controller.iconView != null) {
          controller.iconView.setVisibility(View.VISIBLE);
          controller.iconView.setImageDrawable(icon);
        }
      }
    }
    if (params.message != null) {
      final CharSequence message = params.message;
      controller.message = message;
      if (controller.messageView != null) {
        controller.messageView.setText(message);
      }
    }
    if (params.positiveText != null) {
      final CharSequence content = params.positiveText;
      final DialogInterface.OnClickListener listener = params.positiveListener;
      controller.setButton(-1, content, listener);
    }
    if (params.negativeText != null) {
      final CharSequence content2 = params.negativeText;
      final DialogInterface.OnClickListener listener2 = params.negativeListener;
      controller.setButton(-2, content2, listener2);
    }
    if (params.neutralText != null) {
      final CharSequence content3 = params.neutralText;
      final DialogInterface.OnClickListener listener3 = params.neutralListener;
      controller.setButton(-3, content3, listener3);
    }
    if (params.adapter != null) {
      AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
      int layout = params.isMultiChoice ? controller.multiChoiceLayout : controller.singleChoiceLayout;
      if (params.adapter != null) {
        final ListAdapter listAdapter = params.adapter;
        controller.listAdapter = listAdapter;
      } else {
        controller.listAdapter = new ListItemAdapter(params.context, layout);
      }
      controller.checkedItem = params.checkedItem;
      if (params.onClickListener != null) {
        listView.setOnItemClickListener(new ItemClickListener2(0, params, controller));
      }
      if (params.isMultiChoice) {
        listView.setChoiceMode(2);
      }
      controller.listView = listView;
    }
    params.getClass();
    dialog.setCancelable(true);
    params.getClass();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnCancelListener(params.onCancelListener);
    params.getClass();
    dialog.setOnDismissListener(null);
    final DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
    if (onKeyListener != null) {
      dialog.setOnKeyListener(onKeyListener);
    }
    return dialog;
  }

  public final void ensureCapacity(int n) {
    final char[] array = (char[]) this.data;
    if (array.length <= n) {
      final int doubled = this.number << 1;
      if (n < doubled) n = doubled;
      final char[] copy = Arrays.copyOf(array, n);
      Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
      this.data = copy;
    }
  }

  public final void reallocate(int size) {
    final ByteBuffer allocate = ByteBuffer.allocate(size);
    final ByteBuffer current = (ByteBuffer) this.data;
    final int position = current.position();
    ((Buffer) current).position(0);
    allocate.put((ByteBuffer) this.data);
    ((Buffer) allocate).position(position);
    this.data = allocate;
  }

  public final byte getByte(int n) {
    if (this.number > n && n >= 0) {
      return ((ByteBuffer) this.data).get(n);
    }
    throw new IndexOutOfBoundsException(String.format("Bad index: index=%d, length=%d", n, this.number));
  }

  public final boolean isBitSet(int n) {
    return (1 << n % 8 & this.getByte(n / 8)) != 0x0;
  }

  public final void writeByte(int n) {
    if (((ByteBuffer) this.data).capacity() < this.number + 1) {
      this.reallocate(this.number + 1024);
    }
    ((ByteBuffer) this.data).put((byte) ('\u0000' + n));
    this.number++;
  }

  public final void writeBytes(byte[] bytes) {
    if (((ByteBuffer) this.data).capacity() < bytes.length + this.number) {
      this.reallocate(this.number + bytes.length + 1024);
    }
    ((ByteBuffer) this.data).put(bytes);
    this.number += bytes.length;
  }

  public final int readBits(int[] position, int rating) {
    int result = 0;
    int bitWeight = 1;
    int start = position[0];
    int value;
    for (int i = 0; i < rating; ++i) {
      if (this.isBitSet(start + i)) {
        value = 1;
      } else {
        value = 0;
      }

      if (value != 0) {
        result += bitWeight;
      }

      bitWeight *= 2;
    }

    position[0] += rating;
    return result;
  }

  public final void recycle() {
   CharBufferPool pool = CharBufferPool.INSTANCE;
   char[] array = (char[]) this.data;
   Intrinsics.checkNotNullParameter(array, "array");
   synchronized (pool) {
    int total = CharBufferPool.charsTotal;
    if (array.length + total < CharBufferPool.maxChars) {
     CharBufferPool.charsTotal = total + array.length;
     CharBufferPool.arrays.addLast(array);
    }
   }
  }

  public final void setMessage(int n) {
    AlertParams params = (AlertParams) this.data;
    params.message = params.context.getText(n);
  }

  public final void setMessage(CharSequence charSequence) {
    ((AlertParams) this.data).message = charSequence;
  }

  public final void setNegativeButton(int n, DialogInterface.OnClickListener onClickListener) {
    AlertParams params = (AlertParams) this.data;
    params.negativeText = params.context.getText(n);
    ((AlertParams) this.data).negativeListener = onClickListener;
  }

  public final void setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
    AlertParams params = (AlertParams) this.data;
    params.negativeText = negativeText;
    params.negativeListener = listener;
  }

  public final void setPositiveButton(int n, DialogInterface.OnClickListener onClickListener) {
    AlertParams params = (AlertParams) this.data;
    params.positiveText = params.context.getText(n);
    ((AlertParams) this.data).positiveListener = onClickListener;
  }

  public final void setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
    AlertParams params = (AlertParams) this.data;
    params.positiveText = positiveText;
    params.positiveListener = listener;
  }

  public final void setTitle(int n) {
    AlertParams params = (AlertParams) this.data;
    params.title = params.context.getText(n);
  }

  public final void setTitle(CharSequence charSequence) {
    ((AlertParams) this.data).title = charSequence;
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      default: {
        return super.toString();
      }
      case 13: {
        return new String((char[]) this.data, 0, this.number);
      }
    }
  }

  public final void show() {
    this.createDialog().show();
  }

}
