package com.elrovio.studio
