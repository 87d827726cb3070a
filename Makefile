JAVA = src/main/java/ru/ixtania/mobile/eatandgo6000

build: build/classes build/eatandgo6000.ap_

build/classes: $(JAVA)/*.java
	javac -d $@ $^

# Pins each resource to R's id.
build/res/values/public.xml: $(JAVA)/R.java
	mkdir -p $(@D)
	awk 'BEGIN { print "<resources>" } /class/ { type = $$5 } / int / { printf "<public type=\"%s\" name=\"%s\" id=\"%d\" />\n", type, $$4, $$6 } END { print "</resources>" }' $< >$@

build/eatandgo6000.ap_: src/main/AndroidManifest.xml build/res/values/public.xml $(shell find src/main/res)
	aapt package -f -M $< -S src/main/res -S build/res --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F $@

test: build
	java -ea -cp build/classes src/test/java/ru/ixtania/mobile/eatandgo6000/PackageTest.java

.PHONY: test
