#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks each AAR that maven-dependency-plugin copied
into target/aar (classes onto target/classes, res/ for aapt), makes every R class with Debian's aapt,
and writes the test_config.properties that Robolectric reads."""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1] if len(sys.argv) > 1 else "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGES = ["com.cs.framework", "com.xys.libzxing", "com.borax12.materialdaterangepicker"]

classes = os.path.join(TARGET, "classes")
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF")])
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
        packages.append(package)

gen = os.path.join(TARGET, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
       "-S", "src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "mdy.ap_"),
        "--extra-packages", ":".join(OWN_PACKAGES + sorted(set(packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "mdy.ap_")))
    f.write("android_custom_package=com.shop.mdy\n")
