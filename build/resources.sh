#!/bin/bash
# Unpacks each AAR's classes into target/classes and builds R and the resource package with aapt.
set -e
t=${1:-target}; mkdir -p $t/classes $t/generated-sources/r
S=(); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d && unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  # aapt reads <id name=...> in values only as <item type="id" name=...>
  # and has no android:lStar (API 31): core's own lStar attr stands in for it (see the R fix below)
  [ -d $d/res ] && S+=(-S $d/res) && sed -i 's#<id name=#<item type="id" name=#; /<attr name="android:lStar"\/>/d' $d/res/values/values.xml 2>/dev/null || true
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# SmartRefreshLayout's classes still name the old support library: rename them to AndroidX (Jetifier's job)
java -cp "$2" build/Jetify.java $t/classes/com/scwang
for a in $t/test-aar/*.aar; do mkdir -p $t/test-classes; unzip -p $a classes.jar > $t/tmp.jar && unzip -qo $t/tmp.jar -d $t/test-classes -x 'META-INF/*'; done
P+=(com.garsalix.drivertransport)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F $t/resources.ap_
# core's classes read R.styleable.ColorStateListItem_android_lStar: point it at the lStar index
for r in $(grep -rl 'ColorStateListItem_lStar = ' $t/generated-sources/r); do
  sed -i 's#^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' $r
done
