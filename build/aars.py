#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars.

Maven puts no AAR on a class path: each AAR's classes.jar and libs/*.jar are unzipped into
TARGET/classes, so the module's classes carry them to the app. Each res/ goes to TARGET/res/<aar>,
rewritten for Debian's aapt 1, which predates some aapt2 constructs (see BUILD-FACTS):
<macro> values are inlined, <id> becomes <item type="id">, `format` leaves android: attrs in a
declare-styleable and repeated attrs there go, a percent <dimen> becomes a fraction, an inline
<aapt:attr> becomes a file of its own, and layouts' "@id/" becomes "@+id/".
Writes TARGET/aar-res.txt (the res dirs) and TARGET/aar-packages.txt (each AAR's package).
"""
import os, re, shutil, sys, zipfile
from xml.dom import minidom

target = sys.argv[1]
aars = sorted(os.path.join(target, "aars", f) for f in os.listdir(os.path.join(target, "aars")) if f.endswith(".aar"))
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "res")
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

res_dirs, packages = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar_path = os.path.join(target, "jar.tmp")
                with open(jar_path, "wb") as out:
                    out.write(z.read(entry))
                with zipfile.ZipFile(jar_path) as jar:
                    for member in jar.namelist():
                        if not member.endswith("/") and not member.startswith("META-INF/MANIFEST"):
                            jar.extract(member, classes)
                os.remove(jar_path)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, os.path.join(res_root, name))
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest)
        if package:
            packages.append(package.group(1))
    if os.path.isdir(os.path.join(res_root, name, "res")):
        res_dirs.append(os.path.join(res_root, name, "res"))

def files():
    for d in res_dirs:
        for folder in os.listdir(d):
            for f in os.listdir(os.path.join(d, folder)):
                if f.endswith(".xml"):
                    yield d, folder, os.path.join(d, folder, f)

macros = {}
for d, folder, path in files():
    if folder.startswith("values"):
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()

def fix_styleable(block):
    seen, out = set(), []
    head, body, tail = block.group(1), block.group(2), block.group(3)
    for attr in re.finditer(r'\s*<attr\b[^>]*?/>|\s*<attr\b[^>]*?[^/]>.*?</attr>|\s*<!--.*?-->', body, re.S):
        text = attr.group(0)
        found = re.search(r'name="([^"]+)"', text)
        if found:
            if found.group(1) in seen:
                continue
            seen.add(found.group(1))
            if found.group(1).startswith("android:"):
                text = re.sub(r'\s+format="[^"]*"', "", text)
        out.append(text)
    return head + "".join(out) + "\n" + tail

def inline_aapt_attrs(d, folder, path):
    doc = minidom.parse(path)
    base = os.path.basename(path)[:-4]
    count = [0]
    kinds = {"objectAnimator": "animator", "animator": "animator", "set": "animator",
             "propertyValuesHolder": "animator", "gradient": "color"}

    def walk(node):
        for child in list(node.childNodes):
            if child.nodeType == child.ELEMENT_NODE:
                walk(child)
                if child.tagName == "aapt:attr":
                    inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE][0]
                    kind = kinds.get(inner.tagName, "drawable")
                    qualifier = folder[folder.index("-"):] if "-" in folder else ""
                    count[0] += 1
                    new_name = f"{base}__{count[0]}"
                    new_dir = os.path.join(d, kind + qualifier)
                    os.makedirs(new_dir, exist_ok=True)
                    inner.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android")
                    inner.setAttribute("xmlns:aapt", "http://schemas.android.com/aapt")
                    with open(os.path.join(new_dir, new_name + ".xml"), "w", encoding="utf-8") as out:
                        out.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
                    node.setAttribute(child.getAttribute("name"), f"@{kind}/{new_name}")
                    node.removeChild(child)

    walk(doc)
    with open(path, "w", encoding="utf-8") as out:
        out.write(doc.toxml())

for d, folder, path in list(files()):
    text = open(path, encoding="utf-8").read()
    original = text
    if folder.startswith("values"):
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        text = re.sub(r'<id (name="[^"]+")\s*/>', r'<item type="id" \1/>', text)
        text = re.sub(r'<id (name="[^"]+")>\s*</id>', r'<item type="id" \1/>', text)
        text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', text)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    if text != original:
        open(path, "w", encoding="utf-8").write(text)
    if "<aapt:attr" in text:
        inline_aapt_attrs(d, folder, path)

with open(os.path.join(target, "aar-res.txt"), "w") as out:
    out.write("\n".join(res_dirs) + "\n")
with open(os.path.join(target, "aar-packages.txt"), "w") as out:
    out.write("\n".join(sorted(set(packages))) + "\n")
