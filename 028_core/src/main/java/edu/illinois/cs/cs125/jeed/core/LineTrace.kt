package edu.illinois.cs.cs125.jeed.core
