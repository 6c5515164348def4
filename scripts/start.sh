#!/bin/bash
# Starts the app in Robolectric from its launcher, with the stand-in server up; prints the screen's
# texts and saves target/screen.png.
cd "$(dirname "$0")/.." || exit 1
bash scripts/server.sh start || exit 1
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
rc=$?
bash scripts/server.sh stop
exit $rc
